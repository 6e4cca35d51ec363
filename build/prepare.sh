#!/usr/bin/env bash
# Build step run by Maven (generate-sources): copies src/main/java less build/excluded.txt, and the library
# stand-ins of stubs/libs, into target/build-src,
# unpacks the AARs (classes into target/classes) and has Debian's aapt make R and target/resources.ap_.
set -e
cd "$(dirname "$0")/.."
rm -rf target/build-src target/generated-sources/r target/classes target/kotlin-classes target/aar
mkdir -p target/classes target/generated-sources/r
cp -r src/main/java target/build-src
[ -d stubs/libs ] && cp -r stubs/libs/. target/build-src/
while read -r f; do
  f="${f%%#*}"; f="${f// /}"
  [ -n "$f" ] && (cd target/build-src && rm -rf $f)
done < build/excluded.txt
S=""; P=""
for f in target/aar-files/*.aar; do
  d=target/aar/$(basename "$f" .aar)
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -q -o "../../../$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -s "$j" ] && unzip -qq -o "$j" -x "META-INF/*" -d target/classes 2>/dev/null || true
    done
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res $S $A \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_ \
  --auto-add-overlay --extra-packages "${P#:}:com.brinetra.apollo:com.syrenor"
