// Stand-in for the removed firebase-common-ktx package (Firebase BoM 34 dropped the KTX modules;
// firebase-analytics-ktx is not served): keeps `import com.google.firebase.ktx.Firebase` compiling.
package com.google.firebase.ktx

typealias Firebase = com.google.firebase.Firebase
