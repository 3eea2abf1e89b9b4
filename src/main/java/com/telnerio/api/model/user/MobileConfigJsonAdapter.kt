/*
 * Converts MobileConfig to and from a JSON object with Moshi. fromJson matches each key against a
 * fixed name table, reads its value through a shared String or Boolean adapter, and records in a
 * bit mask which properties it saw. If all five appeared it calls the primary constructor.
 * Otherwise it calls Kotlin's synthetic defaults constructor, found once by reflection and cached,
 * so absent properties take their declared defaults.
 */
package com.telnerio.api.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MobileConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MobileConfig>() {
  /**
   * Name order fixes the indexes handled in fromJson: 0 is interstitial_ad_id through 4 is
   * message, and selectName gives -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("interstitial_ad_id",
      "show_interstitial_ad", "banner_ad_id", "show_banner_ad", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "interstitialAdId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "showInterstitialAd")

  /**
   * Cached reflective constructor; concurrent first lookups may each resolve it, and whichever is
   * written last is reused.
   */
  @Volatile
  private var constructorRef: Constructor<MobileConfig>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MobileConfig").append(')') }

  override fun fromJson(reader: JsonReader): MobileConfig {
    var interstitialAdId: String? = null
    // Booleans start as false, not null, because newInstance cannot pass null into a primitive
    // boolean parameter; the defaults constructor ignores them when their mask bit is set.
    var showInterstitialAd: Boolean? = false
    var bannerAdId: String? = null
    var showBannerAd: Boolean? = false
    var message: String? = null
    // All bits start set, and each key read clears its own bit (bits 0 to 4); a bit still set
    // tells the defaults constructor to use that property's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          interstitialAdId = stringAdapter.fromJson(reader)
          // A key that is present with a JSON null value fails here instead of taking the default.
          if (interstitialAdId == null) {
            throw Util.unexpectedNull("interstitialAdId",
                "interstitial_ad_id", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          showInterstitialAd = booleanAdapter.fromJson(reader)
          if (showInterstitialAd == null) {
            throw Util.unexpectedNull("showInterstitialAd",
                "show_interstitial_ad", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          bannerAdId = stringAdapter.fromJson(reader)
          if (bannerAdId == null) {
            throw Util.unexpectedNull("bannerAdId",
                "banner_ad_id", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          showBannerAd = booleanAdapter.fromJson(reader)
          if (showBannerAd == null) {
            throw Util.unexpectedNull("showBannerAd",
                "show_banner_ad", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          message = stringAdapter.fromJson(reader)
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // After all five keys, mask0 is -1 with its low five bits cleared, which is 0xffffffe0. With
    // only message present it stays 0xffffffef, so bits 0 to 3 ask for defaults on the first four
    // properties.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MobileConfig(
          interstitialAdId = interstitialAdId!!,
          showInterstitialAd = showInterstitialAd!!,
          bannerAdId = bannerAdId!!,
          showBannerAd = showBannerAd!!,
          message = message!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MobileConfig> = this.constructorRef ?:
          MobileConfig::class.java.getDeclaredConstructor(String::class.java, Boolean::class.java,
          String::class.java, Boolean::class.java, String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          interstitialAdId,
          showInterstitialAd,
          bannerAdId,
          showBannerAd,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MobileConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("interstitial_ad_id")
    stringAdapter.toJson(writer, value_.interstitialAdId)
    writer.name("show_interstitial_ad")
    booleanAdapter.toJson(writer, value_.showInterstitialAd)
    writer.name("banner_ad_id")
    stringAdapter.toJson(writer, value_.bannerAdId)
    writer.name("show_banner_ad")
    booleanAdapter.toJson(writer, value_.showBannerAd)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
