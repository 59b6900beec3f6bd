#!/bin/bash
# Makes, at build time, the certificate of the local server stand-in (stubs/host/stubs/server) for its
# host names, and a trust store holding it that the test JVM is pointed at. Nothing here is committed.
set -e
cd "$(dirname "$0")/.."
K=target/stubs
[ -f $K/truststore.p12 ] && exit 0
mkdir -p $K
head -c 24 /dev/urandom | base64 | tr -d '/+=' > $K/server.pass
PASS=$(cat $K/server.pass)
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 30 -storetype PKCS12 \
  -keystore $K/server.p12 -storepass "$PASS" -keypass "$PASS" -dname "CN=config.example" \
  -ext "SAN=dns:config.example,dns:promo.example,dns:ip-api.com" >/dev/null 2>&1
keytool -exportcert -alias server -keystore $K/server.p12 -storepass "$PASS" -file $K/server.crt >/dev/null 2>&1
keytool -importcert -noprompt -alias server -file $K/server.crt -storetype PKCS12 \
  -keystore $K/truststore.p12 -storepass trustonly >/dev/null 2>&1
