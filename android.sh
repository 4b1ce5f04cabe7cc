#!/bin/sh
# Build step run by maven-antrun-plugin with every AAR of the dependency tree as arguments: puts their
# classes into target/classes and links src/main/res with theirs by aapt into sdk.R and target/res.apk.
set -e
aars=target/aar
rm -rf $aars target/generated-sources/r
mkdir -p $aars target/classes target/generated-sources/r
res=""
pkgs=""
for aar in "$@"; do
	dir=$aars/$(basename "$aar" .aar)
	unzip -qo "$aar" -d "$dir"
	for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
		if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes -x 'META-INF/*'; fi
	done
	if [ -d "$dir/res" ]; then
		# aapt v1 takes ids only as items and knows no attribute newer than framework-res (API 29).
		find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' {} +
		res="$res -S $dir/res"
		pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
	fi
done
aapt package -f -m --auto-add-overlay --custom-package sdk --extra-packages "${pkgs#:}" \
	-M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
	-I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/res.apk
