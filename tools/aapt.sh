#!/usr/bin/env bash
# Unzips each AAR that Maven copied, puts its classes in target/classes and builds R and the
# resource table from the app's res and every AAR's res with Debian's aapt.
set -euo pipefail
out=target/aar-unzipped
mkdir -p "$out" target/classes target/generated-sources/r
res=(-S src/main/res)
pkgs=()
for aar in target/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/$name"
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes -x 'META-INF/*'
    # this aapt rejects <id name="x"/>; the same id as an item it takes
    [ -d "$dir/res" ] && { grep -rl "<id name=" "$dir/res" || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_
