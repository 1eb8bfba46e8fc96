/*
 * Plain holder for a name, device id, brand and model, all set by its one constructor.
 */
package com.heygame.data;

public class LoginBody {
    public String name;
    public String deviceId;
    public String brand;
    public String model;

    public LoginBody(String name, String deviceId, String brand, String model) {
        this.name = name;
        this.deviceId = deviceId;
        this.brand = brand;
        this.model = model;
    }
}
