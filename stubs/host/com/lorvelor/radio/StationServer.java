package com.lorvelor.radio;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/*
 * Stand-in for the station server radio-data.example and the picture server images.example, which
 * can't be reached here: serves the files under stubs/server/<host>/ over HTTPS on 127.0.0.1:443
 * (stubs/hosts, given to the JVM, points both names here), with a certificate for both names that
 * this JVM trusts. A missing file answers 404.
 */
public class StationServer {

    private static MockWebServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("radio-data.example")
                .addSubjectAlternativeName("images.example")
                .build();
        // This replaces the trust of every later HttpsURLConnection in this JVM, so only this
        // certificate is trusted, and links to any other HTTPS host fail the handshake.
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
        server = new MockWebServer();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String host = request.getHeader("Host").replaceAll(":.*", "");
                File file = new File("stubs/server/" + host + request.getRequestUrl().encodedPath());
                try {
                    // Any request method gets the file's bytes with status 200.
                    return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 443);
    }

    public static synchronized void stop() throws IOException {
        if (server != null) {
            server.shutdown();
            server = null;
        }
    }
}
