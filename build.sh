set -e
npm install
mvn -q dependency:copy-dependencies
C=node_modules/@capacitor/android/capacitor/src/main
D=target/dependency
CP=src/test/resources:target/classes:$D/*
P=
mkdir -p target/aar
for f in $D/*.aar; do
    n=target/aar/$(basename $f .aar)
    unzip -qo $f -d $n
    CP=$CP:$n/classes.jar
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml)
    [ ! -d $n/res ] || aapt2 compile --dir $n/res -o $n.zip
done
aapt2 compile --dir $C/res -o target/aar/capacitor.zip
aapt2 compile --dir src/main/res -o target/aar/app.zip
aapt2 link -o target/app.apk -I $D/android-all-*.jar --manifest src/main/AndroidManifest.xml \
    -A src/main/assets -A $C/assets $(for z in target/aar/*.zip; do echo -R $z; done) \
    --auto-add-overlay --java target/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d target/classes -cp "$CP" $(find src/main/java src/test/java target/gen $C/java -name '*.java')
java -cp "$CP" org.junit.runner.JUnitCore com.jaldetra.pms.MainActivityTest
