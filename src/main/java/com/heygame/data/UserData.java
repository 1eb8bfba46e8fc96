/*
 * Plain public-field holder; flag defaults to 0 and every string to null.
 */
package com.heygame.data;

public class UserData {
    public String brand;
    public String model;
    public String uid;
    public int flag;
    public String prov;
    public String city;
}
