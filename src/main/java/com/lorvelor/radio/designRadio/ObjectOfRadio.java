/*
 * Plain mutable holder of four public strings, any of which may be null.
 */
package com.lorvelor.radio.designRadio;

/**
 * One station of the downloaded list. bitrate may be unset; for the first "switchapp" entry it
 * holds the store id of the other app.
 */
public class ObjectOfRadio {
    public String name;
    public String link;
    public String pic;
    public String bitrate;
}
