#!/bin/sh
# initialize step of app/pom.xml: app-sources.sh <project root> <excluded list> <out dir> <test out dir>
# Copies the app's sources (src/main/java and the stand-ins' source folders under stubs/ that
# the list of source roots below names) into one folder that kapt, kotlinc and javac compile,
# and the tests (src/test/kotlin) into another, leaving out each file named in the excluded list
# (paths relative to the project root, one a line, # comments): the first commit's files that do
# not compile yet, and the tests of screens among them.
set -eu
R=$1; L=$2; O=$3; TO=$4
rm -rf "$O" "$TO"; mkdir -p "$O" "$TO"
for d in src/main/java stubs/groupie stubs/charts stubs/paytm stubs/firebase-ktx; do
  [ -d "$R/$d" ] && cp -r "$R/$d/." "$O/"
done
[ -d "$R/src/test/kotlin" ] && cp -r "$R/src/test/kotlin/." "$TO/"
n=0
if [ -f "$L" ]; then
  for f in $(sed 's/#.*//' "$L"); do
    case "$f" in src/test/kotlin/*) out=$TO; rel=${f#src/test/kotlin/};; *) out=$O; rel=${f#src/main/java/}; rel=${rel#stubs/*/};; esac
    if [ -f "$out/$rel" ]; then rm "$out/$rel"; n=$((n + 1)); fi
  done
fi
echo "app-sources: $(find "$O" -type f | wc -l) source files, $(find "$TO" -type f | wc -l) test files, $n left out"
