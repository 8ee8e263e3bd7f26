#!/bin/bash
# aapt.sh MANIFEST APP_RES AAR_DIR FRAMEWORK_APK R_OUT_DIR RES_APK_OUT ASSETS_DIR
# Links app res + every unpacked AAR's res/ with aapt (v1), writes R.java for
# the app package and for each AAR package (--extra-packages), and a resource apk
# that Robolectric loads (android_resource_apk).
set -euo pipefail
manifest=$1; appres=$2; aardir=$3; fw=$4; rout=$5; apk=$6; assets=$7
args=(-S "$appres")
pkgs=()
for d in "$aardir"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf "%s\n" "${pkgs[@]}" | sort -u | paste -sd: -)
mkdir -p "$rout" "$(dirname "$apk")"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${args[@]}" -I "$fw" \
  -A "$assets" -J "$rout" --extra-packages "$extra" -F "$apk"
