#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs onto the class path, copies the
# compiled subset of src/main/java (all but left-out.txt), makes the stand-in server's key store,
# and runs Debian's aapt to make every R class and the resources apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/aar $T/generated-sources/r

# 1. AARs: classes into target/classes, res kept (patched for aapt v1), packages for R.
res_dirs=(); pkgs=()
while IFS= read -r aar; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar); dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
      [ -f "$jar" ] && unzip -qo "$jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
    done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ s#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g'
      find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    fi
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < <(tr ':' '\n' < $T/aars.txt)

# 2. The compiled subset of the app's sources.
rm -rf $T/src-subset; cp -r src/main/java $T/src-subset
rm -f $T/src-subset/androidx/cardview/R.java   # attr ids can't be pinned with aapt v1: aapt makes this R
if [ -f left-out.txt ]; then
  { grep -v '^\s*\(#\|$\)' left-out.txt || true; } | while IFS= read -r p; do rm -rf "$T/src-subset/$p"; done
fi

# 3. Key store of the HTTP stand-in, trusted by the test JVM.
if [ ! -f $T/stub-tls.p12 ]; then
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub \
    -ext SAN=dns:functions.app.example,dns:store-api.example,dns:maps.googleapis.com,dns:api.stripe.com,dns:localhost \
    -storetype PKCS12 -keystore $T/stub-tls.p12 -storepass changeit -keypass changeit >/dev/null 2>&1
fi

# 4. The outside services' host names point at this machine, at a loopback address of this
#    checkout's own, so that test runs of several checkouts don't contend for the stand-in's port.
h=$(pwd | cksum | cut -d' ' -f1)
echo "127.$((h % 250 + 1)).$((h / 250 % 250 + 1)).1 functions.app.example store-api.example maps.googleapis.com api.stripe.com" > $T/hosts

# 5. Resources and R classes.
extra=$(printf '%s\n' "${pkgs[@]}" com.shopezy.app | grep -v '^androidx.lifecycle.reactivestreams$' | sort -u | paste -sd:)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/app-res.apk
