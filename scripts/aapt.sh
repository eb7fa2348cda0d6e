#!/usr/bin/env bash
# Unpacks each AAR, then runs aapt over the app's res/ and every AAR's res/, writing R.java and the resource APK.
# Usage: aapt.sh <basedir> <aar-files> <aar-dir> <gen-dir> <out-apk>
set -euo pipefail
base=$1 files=$2 aars=$3 gen=$4 apk=$5
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
JAR=${JAVA_HOME:+$JAVA_HOME/bin/}jar

shopt -s nullglob
rm -rf "$aars"; mkdir -p "$aars"
for f in "$files"/*.aar; do
  d="$aars/$(basename "$f" .aar)"
  mkdir -p "$d"
  (cd "$d" && "$JAR" xf "$f")
done

args=()
pkgs=()
for d in "$aars"/*/; do
  d=${d%/}
  [ -d "$d/res" ] || continue            # only AARs with resources need -S and an R class
  args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")

rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  -J "$gen" -F "$apk" \
  ${extra:+--extra-packages "$extra"}
