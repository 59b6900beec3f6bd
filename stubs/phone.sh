#!/bin/bash
# Starts the app as a phone would, under Robolectric, with the server and media store stand-ins:
#   bash stubs/phone.sh [music folder]     (default: the sample folder stubs/music)
# Then type commands, one a line ("help" lists them). Needs root for the server's ports 80 and 443.
set -e
cd "$(dirname "$0")/.."
MUSIC="$(realpath "${1:-stubs/music}")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test </dev/null >&2
GRAPHICS=""
[ "$(uname -m)" = x86_64 ] && GRAPHICS="-Drobolectric.graphicsMode=NATIVE"
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.io=ALL-UNNAMED $GRAPHICS \
  -Djdk.net.hosts.file=stubs/server/hosts -Djavax.net.ssl.trustStore=target/stubs/truststore.p12 \
  -Djavax.net.ssl.trustStorePassword=trustonly -Dstubs.keys=target/stubs -Dmusic.dir="$MUSIC" \
  -cp "target/test-classes:target/classes:$(cat target/test.classpath)" stubs.phone.Phone
