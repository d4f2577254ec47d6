#!/usr/bin/env bash
# Maven puts no AAR on a class path. This unpacks the AARs that copy-dependencies left in
# target/aar (the app's) and target/aar-test (the tests' own), puts their classes where javac and
# surefire see them, and runs Debian's aapt once: R for the app and each AAR's package, and
# target/resources.ap_ for Robolectric (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/../target"
app=com.zennevel.vpn.free.fast.vpn.secure.network
res=() packages=()
for aar in aar/*.aar aar-test/*.aar; do
  dir=aar-unpacked/$(basename "$aar" .aar)
  classes=classes
  if [ "${aar%%/*}" = aar-test ]; then
    [ -e "aar/$(basename "$aar")" ] && continue
    classes=test-classes
  fi
  mkdir -p "$dir" "$classes"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  [ "$classes" = classes ] || continue
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r --custom-package "$app" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F resources.ap_
