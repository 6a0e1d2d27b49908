/*
 * Downloads a URL's whole body as UTF-8 text; a bad URL or a failed read is printed and gives an
 * empty string, the same as an empty body.
 */
package com.lorvelor.radio.Data;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class ReadStringOfRadio {

    /**
     * The body of the URL as a string, or an empty string when it can't be read.
     */
    public String readStringOfRadio(String url) {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A pattern matches only at the start of input, so one next() returns everything.
            scanner.useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
