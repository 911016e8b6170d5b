#!/usr/bin/env bash
# The Android step that Maven lacks, run by the pom before compiling: unpacks the AARs copied to $1,
# makes R and the resources (.ap_) with Debian's aapt, tells Robolectric where they are (test
# classes folder $2), and writes the AARs' jars as Maven properties: aar.jars for javac, aar.cp
# for surefire.
set -e
aars=$1 base=$(cd "$(dirname "$0")" && pwd)
rm -rf "$aars/x" "$aars/r"
mkdir -p "$aars/x" "$aars/r" "$aars/assets" "$2/com/android/tools"
res=() pkgs=()
for aar in "$aars"/*.aar; do
    d=$aars/x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    # this aapt reads no <id name="x"/>
    if [ -f "$d/res/values/values.xml" ]; then sed -i 's/<id name=/<item type="id" name=/' "$d/res/values/values.xml"; fi
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$aars/r" -F "$aars/app.ap_" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$2/com/android/tools/test_config.properties" <<END
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$aars/app.ap_
android_merged_assets=$aars/assets
android_custom_package=com.garberen
END
jars=$(ls "$aars"/x/*/classes.jar "$aars"/x/*/libs/*.jar 2>/dev/null || true)
printf 'aar.jars=%s\naar.cp=%s\n' "$(echo $jars | tr ' ' :)" "$(echo $jars | tr ' ' ,)" > "$aars/paths.properties"
