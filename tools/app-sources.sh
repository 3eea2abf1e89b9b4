#!/bin/sh
# initialize step of app/pom.xml: app-sources.sh <project root> <out dir>
# Copies the app's sources (src/main/java and the stand-ins' source folders under stubs/ that
# the list of source roots below names) into one folder that kapt, kotlinc and javac compile.
set -eu
R=$1; O=$2
rm -rf "$O"; mkdir -p "$O"
for d in src/main/java stubs/groupie stubs/charts stubs/paytm stubs/firebase-ktx; do
  [ -d "$R/$d" ] && cp -r "$R/$d/." "$O/"
done
echo "app-sources: $(find "$O" -type f | wc -l) source files"
