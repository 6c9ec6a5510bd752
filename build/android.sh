#!/usr/bin/env bash
# The Android steps of the Maven build (see pom.xml), run from the project root:
#   android.sh resources      AARs jetified and unpacked, their classes put on the class path,
#                             R and the resource table made by Debian's aapt
#   android.sh main           Kotlin (with the android-extensions plugin), then javac
#   android.sh test           the tests, the same way
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
RES_PACKAGES=com.cydario.commonlib:com.cydario.baselib

jars() { tr ':' '\n' < "$1" | grep -v '^$' || true; }

unpack_aar() { # aar dir
  rm -rf "$2"; mkdir -p "$2"; unzip -q -o "$1" -d "$2"
}

resources() {
  mkdir -p $T/aar $T/jetified $T/classes $T/test-classes $T/generated/r
  local jetcp; jetcp=$(ls $T/jetifier/*.jar | tr '\n' ':')
  local args=()
  for aar in $(jars $T/aars.txt); do args+=("$aar" "$T/jetified/$(basename "$aar")"); done
  java -cp "$jetcp" build/Jetify.java "${args[@]}"
  local ress=() pkgs=$RES_PACKAGES
  for aar in $T/jetified/*.aar; do
    local d=$T/aar/$(basename "$aar" .aar)
    unpack_aar "$aar" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d $T/classes
    done
    if [ -d "$d/res" ]; then
      python3 build/aapt1_res.py "$d/res"
      ress+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
      pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
  done
  # Test-only AARs (Robolectric's androidx.test ones) go onto the test class path.
  for aar in $(jars $T/test-aars.txt); do
    grep -q "$(basename "$aar")" $T/aars.txt && continue
    local d=$T/aar-test/$(basename "$aar" .aar)
    unpack_aar "$aar" "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/test-classes
  done
  # Their Kotlin module files are of a newer format than the compiler here reads.
  rm -f $T/test-classes/META-INF/*.kotlin_module
  aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 \
    --target-sdk-version 29 -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    -S src/main/res "${ress[@]}" -J $T/generated/r --extra-packages "$pkgs" \
    -F $T/resources.ap_
  mkdir -p $T/test-classes/com/android/tools
  cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.selveVex.gjq
EOF
}

# kotlinc OUT CLASSPATH SOURCES...
kotlinc() {
  local out=$1 cp=$2; shift 2
  rm -rf "$out"; mkdir -p "$out"
  java -Xmx3g -cp "$(ls $T/tools/*.jar | grep -v android-extensions-plugin | tr '\n' ':')" \
    org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -Xplugin=$T/tools/android-extensions-plugin.jar \
    -P plugin:org.jetbrains.kotlin.android:package=com.selveVex.gjq \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res" \
    -language-version 1.6 -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn -jvm-target 11 -nowarn -no-stdlib -no-reflect \
    -cp "$cp" -d "$out" "$@"
}

# javac OUT CLASSPATH SOURCES...
javacompile() {
  local out=$1 cp=$2; shift 2
  [ $# -gt 0 ] || return 0
  javac -nowarn -encoding UTF-8 --release 11 -proc:none -cp "$cp" -d "$out" "$@" 2>&1 \
    | grep -v '^Note:' || true
  [ "${PIPESTATUS[0]}" -eq 0 ]
}

main() {
  local srcs=($(find src/main/java stubs $T/generated/r -name '*.kt' -o -name '*.java' | sort))
  local cp; cp="$(cat $T/cp.txt):$T/classes"
  kotlinc $T/kotlin-classes "$cp" "${srcs[@]}"
  cp -r $T/kotlin-classes/. $T/classes/
  local java=(); for f in "${srcs[@]}"; do [[ $f == *.java ]] && java+=("$f"); done
  javacompile $T/classes "$cp" "${java[@]}"
}

test() {
  local srcs=($(find src/test/java -name '*.kt' -o -name '*.java' 2>/dev/null | sort))
  [ ${#srcs[@]} -gt 0 ] || return 0
  # test-parameter-injector's Kotlin module file is of a newer format than this compiler reads.
  local cp; cp="$(jars $T/test-cp.txt | grep -v test-parameter-injector | tr '\n' ':')$T/classes:$T/test-classes"
  kotlinc $T/test-kotlin-classes "$cp" "${srcs[@]}"
  cp -r $T/test-kotlin-classes/. $T/test-classes/
  local java=(); for f in "${srcs[@]}"; do [[ $f == *.java ]] && java+=("$f"); done
  javacompile $T/test-classes "$cp:$T/test-classes" "${java[@]}"
}

"$@"
