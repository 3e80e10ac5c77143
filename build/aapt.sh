#!/bin/bash
# Puts the AARs' classes on the class paths and makes R with Debian's aapt (run by Maven in generate-sources).
set -e
T=target
RES=""
PKGS=""
unpack() { # aar-folder classes-folder
    for aar in "$T/aars/$1"/*.aar; do
        [ -f "$aar" ] || continue
        d="$T/aar/$(basename "$aar" .aar)"
        if [ ! -f "$d/.done" ]; then
            mkdir -p "$d" "$2"
            unzip -q -o "$aar" -d "$d"
            [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2" -x 'META-INF/*'
            for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*'; done
            touch "$d/.done"
        fi
        if [ "$1" = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
            RES="$RES -S $d/res"
            p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
            PKGS="$PKGS${PKGS:+:}$p"
        fi
    done
}
unpack main "$T/classes"
unpack test "$T/test-classes"
mkdir -p "$T/generated-sources/r"
ASSETS=""
[ -d "$T/jar-assets/assets" ] && ASSETS="-A $T/jar-assets/assets"
aapt package -f -m --auto-add-overlay $ASSETS -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$PKGS"
