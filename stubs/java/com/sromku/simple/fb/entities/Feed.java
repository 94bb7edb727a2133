/*
 * Stand-in for the Simple Facebook library class com.sromku.simple.fb.entities.Feed: there is no
 * Facebook here. The app only declares Feed fields and never builds one.
 */
package com.sromku.simple.fb.entities;

public class Feed {
}
