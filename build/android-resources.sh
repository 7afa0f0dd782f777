#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpack the AARs that dependency:copy-dependencies
# put in target/aar/, compile the resources with aapt v1 and generate the libraries' R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/me/zenmenia/sigma_mobile_app/R.java
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  out="$T/classes"
  if [[ $aar == */test/* ]]; then
    [[ -e "$T/aar/main/$name.aar" ]] && continue
    out="$T/test-classes"
  fi
  dir="$T/aar-x/$name"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f $jar ]] && unzip -q -o "$jar" -d "$out"
  done
  [[ $out == "$T/classes" ]] || continue
  if [[ -d "$dir/res" && -n "$(ls -A "$dir/res")" ]] || [[ -s "$dir/R.txt" ]]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
  if [[ -d "$dir/res" && -n "$(ls -A "$dir/res")" ]]; then
    # aapt v1 knows neither <id name=".."/> inside <resources> nor the API 31 attribute android:lStar.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
    res_args+=(-S "$dir/res")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -F "$T/resources.ap_" -J "$T/generated-sources/r" --extra-packages "$extra"

# The tracked R.java stays the app's R: every id that aapt gave a resource it names must match it.
generated="$T/generated-sources/r/me/zenmenia/sigma_mobile_app/R.java"
ids() { awk '/ class [a-z_]+ *\{/ {c=$(NF-1)} /static int / {gsub(/[ ;]/, ""); sub(/^publicstaticint/, ""); print c "." $0}' "$1" | LC_ALL=C sort -t= -k1,1; }
drift=$(LC_ALL=C join -t= <(ids "$APP_R") <(ids "$generated") | awk -F= '$2 != $3')
if [[ -n $drift ]]; then
  echo "Resource ids differ from the tracked R.java (name=tracked=aapt): $drift" >&2
  exit 1
fi
rm "$generated"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=me.zenmenia.sigma_mobile_app
PROPS
