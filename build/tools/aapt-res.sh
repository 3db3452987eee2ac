#!/bin/bash
# usage: aapt-res.sh AAR_DIR ROOT OUT_DIR
# Copies every unpacked AAR's res/ to OUT_DIR/res-aar, fixes it for Debian's aapt (API 29), then writes
# R.java for the app packages and every AAR package, and OUT_DIR/resources.apk that Robolectric reads.
# R is compiled into OUT_DIR/r.jar; all is skipped while the inputs are unchanged.
# media3-ui's res clashes with exoplayer-ui's (same attrs, other formats): only exoplayer-ui's res is merged.
set -euo pipefail
AAR=$1; ROOT=$2; OUT=$3
FW=/usr/share/android-framework-res/framework-res.apk
stamp=$( (cat "$0" "$(dirname "$0")"/*.py "$ROOT/src/main/AndroidManifest.xml"; ls "$AAR"; find "$ROOT/src/main/res" -type f -exec md5sum {} + | sort) | md5sum | cut -d' ' -f1)
[ -f "$OUT/r.jar" ] && [ "$(cat "$OUT/stamp" 2>/dev/null)" = "$stamp" ] && exit 0
rm -rf "$OUT/res-aar" "$OUT/r" "$OUT/removed-attrs.txt"; mkdir -p "$OUT/res-aar" "$OUT/r"
export REMOVED_ATTRS="$OUT/removed-attrs.txt"
S=(); PKGS=(com.callarix.android dorsafen.nmp app.push album.stream com.telritro.quickmark)
for d in "$AAR"/*/; do
  n=$(basename "$d")
  [ -f "$d/AndroidManifest.xml" ] && p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2) && PKGS+=("$p")
  case "$n" in media3-ui-*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then cp -r "$d/res" "$OUT/res-aar/$n"; python3 "$(dirname "$0")/fixres.py" "$OUT/res-aar/$n"; S+=(-S "$OUT/res-aar/$n"); fi
done
extra=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
# Debian's aapt knows no res/navigation type: build from a copy of src/main/res in which navigation*/ graphs
# go to xml*/ and @navigation/ references become @xml/; navgraph-r.py then adds R.navigation as an alias of them.
APPRES="$OUT/res-app"; rm -rf "$APPRES"; cp -r "$ROOT/src/main/res" "$APPRES"
for d in "$APPRES"/navigation*; do
  [ -d "$d" ] || continue; x="$APPRES/xml${d##*/navigation}"; mkdir -p "$x"; mv "$d"/* "$x/"; rmdir "$d"
done
{ grep -rl '@navigation/' "$APPRES" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -S "$APPRES" "${S[@]}" \
  -I "$FW" --extra-packages "$extra" -J "$OUT/r" -F "$OUT/resources.apk"
python3 "$(dirname "$0")/fixr.py" "$OUT/removed-attrs.txt" "$OUT/r"
python3 "$(dirname "$0")/navgraph-r.py" "$ROOT/src/main/res" "$OUT/r"
rm -rf "$OUT/r-classes"; mkdir -p "$OUT/r-classes"
find "$OUT/r" -name R.java > "$OUT/r-files.txt"
javac -nowarn --release 17 -d "$OUT/r-classes" @"$OUT/r-files.txt"
(cd "$OUT/r-classes" && jar cf ../r.jar .)
echo "$stamp" > "$OUT/stamp"
mkdir -p "$OUT/test-config/com/android/tools"
printf 'android_resource_apk=%s\n' "$(cd "$OUT" && pwd)/resources.apk" > "$OUT/test-config/com/android/tools/test_config.properties"
