#!/bin/sh
# process-resources step of android-libs/pom.xml: android-prep.sh <app dir> <build dir> <framework-res.apk>
#  1. unzips every AAR that maven-dependency-plugin copied to target/aar-files; puts its classes.jar
#     (and libs/*.jar) into target/classes, so they are on the compile and test class paths;
#  2. copies each AAR's res/, leaving out folders with a -vNN qualifier above 29, and rewrites what
#     aapt (v1, API 29 framework) cannot read (see the perl below);
#  3. merges the AARs' manifests into the app's (target/android/AndroidManifest.xml);
#  4. runs aapt: one resources apk (app res + assets + all library res), R.java for the app package
#     and for every library package; compiles the R classes into target/classes;
#  5. writes com/android/tools/test_config.properties (Robolectric, binary resources mode) into
#     target/classes, which app sees through its dependency on android-libs.
# Skips all of it when the set of AARs is the same and nothing under app/src/main (res, manifest,
# assets) changed since the last run (android-libs/pom.xml empties target/aar-files each build, so
# an AAR left over from an older version never gets unpacked).
set -eu
B=$1; T=$2; FW=$3
A=$T/android
if [ -f "$A/done" ] && [ "$(ls "$T/aar-files")" = "$(cat "$A/done")" ] \
   && [ -z "$(find "$B/src/main/res" "$B/src/main/AndroidManifest.xml" "$B/src/main/assets" "$0" -newer "$A/done" 2>/dev/null | head -1)" ]; then
  echo "android-prep: up to date"; exit 0
fi
rm -rf "$A" "$T/classes"; mkdir -p "$A/aar" "$A/res" "$A/gen" "$T/classes/com/android/tools"
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "android-prep: needs Debian's aapt and $FW: apt-get install aapt android-framework-res" >&2; exit 1; }
x() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else mkdir -p "$2"; (cd "$2" && jar xf "$1"); fi; }

# public android attrs of the framework (API 29); lStar & co. (API 31+) are not among them
aapt d resources "$FW" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\): flags=0x40000000.*/\1/p' \
  | sort -u > "$A/framework-attrs.txt"

pkgs=""; resargs=""
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$A/aar/$n"; x "$f" "$d"
  [ -f "$d/classes.jar" ] && x "$d/classes.jar" "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$T/classes"; done
  rm -f "$T"/classes/META-INF/*.SF "$T"/classes/META-INF/*.RSA "$T"/classes/META-INF/*.DSA "$T"/classes/META-INF/*.EC
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    mkdir -p "$A/res/$n"
    for r in "$d"/res/*; do
      q=$(basename "$r" | sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p')
      [ -n "$q" ] && [ "$q" -gt 29 ] && continue
      cp -r "$r" "$A/res/$n/"
    done
    resargs="$resargs -S $A/res/$n"
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -s "$d/R.txt" ] && pkgs="$pkgs:$p"
done

# aapt2-only syntax and API>29 attrs, rewritten for aapt (v1): <id name=x/> -> <item type="id">;
# <macro> definitions inlined where @macro/x is used; android:X attrs unknown to framework-res
# dropped (<attr name="android:X"/>, <item name="android:X">..</item>, android:X="..."); format=
# dropped from <attr name="android:X" format=".."/> (aapt: "already defined").
find "$A/res" -name '*.xml' > "$A/res-files.txt"
A=$A perl -e '
  open F, "<", shift; %ok = map { chomp; ($_, 1) } <F>; close F;
  open L, "<", shift; @files = map { chomp; $_ } <L>; close L;
  undef $/;
  for $f (@files) { open I, "<", $f; $text{$f} = <I>; close I;
    while ($text{$f} =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $macro{$1} = $2 } }
  for $f (@files) { $_ = $text{$f};
    s{\s*<macro\s+name="[^"]+"\s*>.*?</macro>}{}gs;
    s{\@macro/([\w.]+)}{ exists $macro{$1} ? $macro{$1} : $& }ge;
    s{<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;   # aapt: no % in <dimen>
    s{<id\s+name="([^"]+)"\s*/>}{<item name="$1" type="id"/>}g;
    s{\s*<attr\s+(?:format="[^"]*"\s+)?name="android:(\w+)"(?:\s+format="[^"]*")?\s*/>}{ $ok{$1} ? "\n<attr name=\"android:$1\"/>" : ($new{$1} = "\n<attr name=\"android_$1\"/>") }ge;
    s{\s*<item\s+name="android:(\w+)"\s*>.*?</item>}{ $ok{$1} ? $& : "" }gse;
    s{\s+android:(\w+)="[^"]*"}{ $ok{$1} ? $& : "" }ge;
    s{="\@id/}{="\@+id/}g if $f =~ m{/(layout|menu|xml|navigation)[^/]*/[^/]+$};   # aapt: no forward @id refs
    if ($_ ne $text{$f}) { open O, ">", $f; print O $_; close O } }
  # unknown android:X in a <declare-styleable> becomes a local attr android_X, so the R.styleable
  # field keeps its name (X_android_lStar) and index; nothing sets it, so hasValue() is false
  mkdir $ENV{A}."/compat-res"; mkdir $ENV{A}."/compat-res/values";
  open O, ">", $ENV{A}."/compat-res/values/compat_attrs.xml"; print O "<resources>\n";
  print O "  <attr name=\"android_$_\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n" for sort keys %new;
  print O "</resources>\n"; close O;
' "$A/framework-attrs.txt" "$A/res-files.txt"
resargs="$resargs -S $A/compat-res"

# manifest merge (a small subset of what AGP does): every AAR's <application> children
# (activity, service, receiver, provider, meta-data, ...) and <uses-permission> are added to the
# app's manifest once, keyed by android:name; children of an element declared by several AARs
# (Firebase's ComponentDiscoveryService registrars) are united; ${applicationId} becomes the app
# package; tools:* and android:* attrs unknown to framework-res are dropped.
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
perl -e '
  ($app, $out, $pkg, $okf, @libs) = @ARGV;
  open F, "<", $okf; %ok = map { chomp; ($_, 1) } <F>; close F; undef $/;
  open I, "<", $app; $m = <I>; close I;
  $m =~ s{<application\b([^>]*?)/>}{<application$1></application>}s;
  $EL = qr{<(activity-alias|activity|service|receiver|provider|meta-data|uses-library|property)\b((?:[^>"]|"[^"]*")*?)(?:/>|>(.*?)</\1>)}s;
  sub key { my ($t, $a) = @_; $a =~ /android:name="([^"]+)"/; "$t:$1" }
  ($head, $inner, $tail) = $m =~ m{^(.*<application\b[^>]*>)(.*)(</application>.*)$}s or die "no <application> in $app";
  @order = (); %el = ();
  while ($inner =~ /$EL/g) { $k = key($1, $2); push @order, $k; $el{$k} = [$1, $2, $3] }
  %perm = map { ($_, 1) } $head =~ /<uses-permission\b[^>]*android:name="([^"]+)"/g; @perms = ();
  for $lib (@libs) {
    open L, "<", $lib; $t = <L>; close L; $t =~ s/\$\{applicationId\}/$pkg/g;
    for ($t =~ /(<uses-permission\b[^>]*?\/>)/g) { /android:name="([^"]+)"/; push @perms, $_ unless $perm{$1}++ }
    next unless $t =~ m{<application\b[^>]*>(.*)</application>}s; $li = $1;
    while ($li =~ /$EL/g) { ($tg, $at, $bd) = ($1, $2, $3); $k = key($tg, $at);
      if (!$el{$k}) { push @order, $k; $el{$k} = [$tg, $at, $bd]; next }
      next unless defined $bd; $have = $el{$k}[2] // "";
      while ($bd =~ /(<meta-data\b[^>]*?\/>)/g) { $md = $1; $md =~ /android:name="([^"]+)"/;
        $have .= "\n            $md" unless $have =~ /android:name="\Q$1\E"/ }
      $el{$k}[2] = $have } }
  $body = join "", map { my ($tg, $at, $bd) = @{$el{$_}}; defined $bd && $bd =~ /\S/ ? "\n        <$tg$at>$bd\n        </$tg>" : "\n        <$tg$at/>" } @order;
  $head =~ s{(<application\b)}{join("", map { "$_\n    " } @perms) . $1}e;
  $m = "$head$body\n    $tail";
  $m =~ s/\s+xmlns:tools="[^"]*"//g; $m =~ s/\s+tools:\w+="[^"]*"//g;
  $m =~ s{\s+android:(\w+)="[^"]*"}{ $ok{$1} ? $& : "" }ge;
  open O, ">", $out; print O $m; close O;
' "$B/src/main/AndroidManifest.xml" "$A/AndroidManifest.xml" "$APP_PKG" "$A/framework-attrs.txt" "$A"/aar/*/AndroidManifest.xml

pkgs=${pkgs#:}
# the app's code also reads its resources through com.paytm.pgsdk.R (the Paytm SDK stand-in in
# stubs/paytm has no resources of its own): aapt writes that R too
pkgs="$pkgs:com.paytm.pgsdk"
assets=""; [ -d "$B/src/main/assets" ] && assets="-A $B/src/main/assets"
# app res first: aapt takes the first match, left to right
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$A/AndroidManifest.xml" -S "$B/src/main/res" $resargs $assets \
  -I "$FW" --extra-packages "$pkgs" -J "$A/gen" -F "$A/resources.ap_" \
  | grep -v "^nothing matches overlay file" || true
[ -f "$A/resources.ap_" ] || { echo "android-prep: aapt failed" >&2; exit 1; }
# library code may still name fields that this aapt run did not produce (resources that only exist
# in the -v30+ folders left out above): add them from the AAR's R.txt as 0 / empty placeholders,
# so such code fails with Resources.NotFoundException instead of NoSuchFieldError
for d in "$A"/aar/*/; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  r="$A/gen/$(echo "$p" | tr . /)/R.java"
  [ -n "$p" ] && [ -s "$d/R.txt" ] && [ -f "$r" ] || continue
  perl -e '
    ($rtxt, $rjava) = @ARGV; undef $/;
    open J, "<", $rjava; $j = <J>; close J;
    open T, "<", $rtxt; $t = <T>; close T;
    %have = (); $cls = "";
    for (split /\n/, $j) { $cls = $1 if /public static final class (\w+)/; $have{"$cls.$1"} = 1 if /\b(\w+)\s*=/ }
    %add = ();
    for (split /\n/, $t) { next unless /^(int(?:\[\])?) (\w+) (\w+) /; next if $have{"$2.$3"};
      push @{$add{$2}}, $1 eq "int" ? "public static final int $3 = 0;" : "public static final int[] $3 = {};" }
    $n = 0;
    for $c (keys %add) { $f = join("\n        ", @{$add{$c}}); $n += @{$add{$c}};
      unless ($j =~ s/(public static final class $c \{\n)/$1        $f\n/) { $j =~ s/\}\s*$/    public static final class $c {\n        $f\n    }\n}\n/ } }
    if ($n) { open J, ">", $rjava; print J $j; close J; print "android-prep: $n placeholder fields in $rjava\n" }
  ' "$d/R.txt" "$r"
done
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$A/gen" -name R.java)

cat > "$T/classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$A/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_custom_package=$APP_PKG
P
ls "$T/aar-files" > "$A/done"
echo "android-prep: $(ls "$T"/aar-files | wc -l) AARs, R classes for $(echo "$pkgs" | tr ':' '\n' | wc -l) library packages"
