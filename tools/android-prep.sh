#!/usr/bin/env bash
# AARs + res/ -> classes, R.java (app packages + EXTRA_PACKAGES + AAR packages), resources.ap_, test_config.properties
set -euo pipefail
BASE=$1 T=$2; A=$T/android GEN=$T/generated-sources/aapt NS=${ANDROID_NAMESPACE:?}
mkdir -p "$A/aar" "$T/classes" "$T/test-classes" "$GEN" "$A/test-config/com/android/tools"
list() { tr ':' '\n' < "$1" | grep '\.aar$' || true; }

# rewrite aapt2-only syntax that aapt v1 rejects (in a copy of a res/ tree)
fix_res() {
  find "$1" -name '*.xml' -print0 | xargs -0 -r perl -e '
    my (%m, %t);
    for my $f (@ARGV) { local $/; open my $h, "<", $f or next; $t{$f} = <$h>;
      while ($t{$f} =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $m{$1} = $2 } }
    for my $f (@ARGV) { my $x = $t{$f}; my $o = $x;
      $x =~ s{<id\s+name="([^"]+)"\s*/>}{<item name="$1" type="id"/>}g;
      $x =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\n?}{}gs;
      for (1..5) { last unless $x =~ s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge }
      $x =~ s{="\@id/}{="\@+id/}g unless $f =~ m{/res[^/]*/values[^/]*/};
      $x =~ s{<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
      $x =~ s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
      $x =~ s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
      if ($x ne $o) { open my $w, ">", $f or die "$f: $!"; print $w $x; close $w }
    }'
}

# aapt -I: Debian's framework-res.apk (API 29; apt package android-framework-res); its public names
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk} FWPUB=$A/fw-public.txt
if [ ! -s "$FWPUB" ]; then
  aapt dump resources "$FW" | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([^:]*\): flags=0x40000000$/\1/p' > "$FWPUB"
fi
api29() { python3 "$BASE/tools/api29-res.py" "$@"; }

# 1. explode each AAR once, fix its res/ (aapt2-only syntax; API 30+ folders and android: attrs API 29 lacks)
for f in $(list "$A/aar-test.txt"); do
  d=$A/aar/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    rm -rf "$d.tmp"; mkdir -p "$d.tmp"; unzip -q -o "$f" -d "$d.tmp"
    if [ -d "$d.tmp/res" ]; then fix_res "$d.tmp/res"; api29 strip "$FWPUB" "$d.tmp/res" "$d.tmp/api29-dropped.txt"; fi
    mv "$d.tmp" "$d"
  fi
done

# 2. classes.jar + libs/*.jar: main AARs -> target/classes, test-only AARs -> target/test-classes
unpack_classes() {  # <list> <dest> <stamp>
  if [ -f "$3" ] && cmp -s "$1" "$3"; then return 0; fi
  for f in $(list "$1"); do
    if [ "$2" = "$T/test-classes" ] && grep -qxF "$f" <(list "$A/aar-main.txt"); then continue; fi
    for j in "$A/aar/$(basename "$f" .aar)"/{classes.jar,libs/*.jar}; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
  cp "$1" "$3"
}
unpack_classes "$A/aar-main.txt" "$T/classes" "$A/classes.stamp"
unpack_classes "$A/aar-test.txt" "$T/test-classes" "$A/test-classes.stamp"

# 3. manifest: add package, versions, uses-sdk; fill ${applicationId} (library manifests not merged, but for
#    Firebase's ComponentDiscoveryService registrars: without them getInstance() finds no component)
MAN=$A/AndroidManifest.xml
FBREG=$(for f in $(list "$A/aar-main.txt"); do m=$A/aar/$(basename "$f" .aar)/AndroidManifest.xml; [ -f "$m" ] && cat "$m"; done |
  perl -0ne 'while (m{(<meta-data\s[^>]*?"com\.google\.firebase\.components:[^>]*?/>)}gs) { (my $x = $1) =~ s/\s+/ /g; print "            $x\n" }' | sort -u)
FBREG=$FBREG NS=$NS MIN=${MIN_SDK:-23} TGT=${TARGET_SDK:-35} perl -0pe '
  s{<manifest\b(?![^>]*\spackage=)}{<manifest package="$ENV{NS}"}s;
  s{<manifest\b(?![^>]*versionCode=)}{<manifest android:versionCode="1" android:versionName="1.0"}s;
  s{(<manifest\b[^>]*>)}{$1\n    <uses-sdk android:minSdkVersion="$ENV{MIN}" android:targetSdkVersion="$ENV{TGT}" />}s unless /<uses-sdk/;
  s{\$\{applicationId\}}{$ENV{NS}}g;
  s{(\s*)</application>}{$1    <service android:name="com.google.firebase.components.ComponentDiscoveryService" android:exported="false">\n$ENV{FBREG}\n        </service>$1</application>}s
    if $ENV{FBREG} ne "" && !/ComponentDiscoveryService/;' "$BASE/src/main/AndroidManifest.xml" > "$MAN.new"
if cmp -s "$MAN.new" "$MAN"; then rm "$MAN.new"; else mv "$MAN.new" "$MAN"; fi

# 4. assets: the app's, then the stand-ins' (stubs/assets); replaced only when they changed
rm -rf "$A/assets.new"; mkdir -p "$A/assets.new"
for d in "$BASE/src/main/assets" "$BASE/stubs/assets"; do if [ -d "$d" ]; then cp -r "$d/." "$A/assets.new/"; fi; done
if [ -d "$A/assets" ] && diff -r -q "$A/assets.new" "$A/assets" > /dev/null; then rm -rf "$A/assets.new"; else rm -rf "$A/assets"; mv "$A/assets.new" "$A/assets"; fi

# 5. aapt: app res first (wins), then AAR res; R.java for the app and every AAR package with resources
RES=(-S "$A/res-app") PKGS=() DROPPED=("$A/api29-dropped-app.txt") RTXT=()
for f in $(list "$A/aar-main.txt"); do
  d=$A/aar/$(basename "$f" .aar)
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); DROPPED+=("$d/api29-dropped.txt"); fi
  if [ -f "$d/R.txt" ]; then RTXT+=("$d/R.txt"); fi
  if [ -s "$d/R.txt" ]; then PKGS+=("$(grep -o ' package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" ${EXTRA_PACKAGES//:/ } | grep . | sort -u | paste -sd: -)
STAMP=$A/aapt.stamp
if [ ! -f "$STAMP" ] || [ -n "$(find "$BASE/src/main/res" "$MAN" "$A/aar-main.txt" "$A/assets" -newer "$STAMP" -print -quit)" ]; then
  rm -rf "$A/res-app" "$GEN"; mkdir -p "$GEN/${NS//.//}"
  cp -r "$BASE/src/main/res" "$A/res-app"; fix_res "$A/res-app"
  API29_VERBOSE=1 api29 strip "$FWPUB" "$A/res-app" "$A/api29-dropped-app.txt"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MAN" "${RES[@]}" -A "$A/assets" -I "$FW" \
    -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} -F "$A/resources.ap_"
  api29 rpatch "$GEN" "${DROPPED[@]}" -- "${RTXT[@]}"   # dropped android: attrs back into R.styleable
  touch "$STAMP"
fi

# 6. for Robolectric (binary resources), on the test class path
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n' \
  "$MAN" "$A/resources.ap_" "$BASE/src/main/assets" "$NS" > "$A/test-config/com/android/tools/test_config.properties"
