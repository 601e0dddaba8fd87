#!/usr/bin/env bash
# Puts the Android libraries (AARs) where kotlinc, javac and Robolectric see them and makes R with
# one aapt run for the app and every library with resources, so that their ids agree.
# Called by Maven in generate-sources with the build directory (target/).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aar-work
rm -rf "$work" && mkdir -p "$work" "$target/classes" "$target/test-classes"

# unzip exits 1 on warnings (an empty jar) and 11 when an excluded name is absent: both are fine.
uz() { local r=0; unzip -qqo "$@" || r=$?; [ $r -le 1 ] || [ $r -eq 11 ]; }

res_args=() packages=()
for aar in "$target"/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/$name
  mkdir -p "$dir" && uz "$aar" -d "$dir"
  # Classes of a main library go with the app's classes, test-only ones with the tests'.
  if [ -e "$target/aars/main/$name.aar" ]; then out=$target/classes; else out=$target/test-classes; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ ! -e "$jar" ] || uz "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
  done
  if [ -d "$dir/res" ]; then
    # aapt does not take <id name=".."/> nor android:lStar (API 31) against the API 29 framework.
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' \
      -e 's#\s*android:lStar="[^"]*"##g' \
      -e '/<attr name="android:lStar"\s*\/>/d' {} +
    # Resource folders for API 30 and later use attributes that the API 29 framework lacks.
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done

# The manifest that Robolectric reads from the resource apk also holds the test libraries' activities.
manifest=$work/AndroidManifest.xml
sed 's#</application>#  <activity android:name="androidx.activity.ComponentActivity" android:exported="true"/>\
    <activity android:name="androidx.test.core.app.InstrumentationActivityInvoker$BootstrapActivity" android:theme="@style/WhiteBackgroundTheme" android:exported="true"/>\
    <activity android:name="androidx.test.core.app.InstrumentationActivityInvoker$EmptyActivity" android:theme="@style/WhiteBackgroundTheme" android:exported="true"/>\
    <activity android:name="androidx.test.core.app.InstrumentationActivityInvoker$EmptyFloatingActivity" android:theme="@style/WhiteBackgroundDialogTheme" android:exported="true"/>\
  </application>#' "$base/src/main/AndroidManifest.xml" > "$manifest"

out=$target/generated-sources/aapt
rm -rf "$out" && mkdir -p "$out"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$manifest" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res_args[@]}" -J "$out" --extra-packages "$extra" \
  -F "$target/resources.ap_"
# androidx.core reads ColorStateListItem_android_lStar: the same index as its lStar attribute.
find "$out" -name R.java -exec sed -i -E \
  's#(public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);)#\1 public static final int ColorStateListItem_android_lStar=\3;#' {} +

mkdir -p "$target/test-classes/com/android/tools"
echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
