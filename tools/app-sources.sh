#!/bin/sh
# initialize step of app/pom.xml: app-sources.sh <project root> <excluded list> <out dir>
# Copies the app's sources (src/main/java and the stand-ins' source folders under stubs/ that
# the list of source roots below names) into one folder that kapt, kotlinc and javac compile,
# leaving out each file named in the excluded list (paths relative to the project root, one a
# line, # comments): the first commit's files that do not compile yet.
set -eu
R=$1; L=$2; O=$3
rm -rf "$O"; mkdir -p "$O"
for d in src/main/java stubs/groupie stubs/charts stubs/paytm stubs/firebase-ktx; do
  [ -d "$R/$d" ] && cp -r "$R/$d/." "$O/"
done
n=0
if [ -f "$L" ]; then
  for f in $(sed 's/#.*//' "$L"); do
    rel=${f#src/main/java/}; rel=${rel#stubs/*/}
    if [ -f "$O/$rel" ]; then rm "$O/$rel"; n=$((n + 1)); fi
  done
fi
echo "app-sources: $(find "$O" -type f | wc -l) source files, $n left out"
