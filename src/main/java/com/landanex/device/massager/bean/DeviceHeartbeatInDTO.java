/*
 * Carries a heartbeat report for one device: its mac and model, plus a list of Action entries.
 * Each Action holds a number, a command string, a time string, a result string and an int
 * controller value. Both classes are plain getter and setter holders. toString on the outer class
 * prints the list, and each element's text comes from Action.toString.
 */
package com.landanex.device.massager.bean;

import java.util.List;

public class DeviceHeartbeatInDTO {
    private String mac;
    private String model;
    /**
     * Stays null until setActions is called, and toString then prints "null" for it.
     */
    private List<Action> actions;

    public List<Action> getActions() {
        return actions;
    }

    public String getMac() {
        return mac;
    }

    public String getModel() {
        return model;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    @Override
    public String toString() {
        return "DeviceHeartbeatInDTO{" +
                "mac='" + mac + '\'' +
                ", model='" + model + '\'' +
                ", actions=" + actions +
                '}';
    }

    /**
     * Static nested class, so an Action can be created without an enclosing DTO; its int fields
     * default to 0 and its strings to null.
     */
    public static final class Action{
        private int no;
        private String cmd;
        private String time;
        private String result;
        private int controller;

        public String getCmd() {
            return cmd;
        }

        public int getController() {
            return controller;
        }

        public int getNo() {
            return no;
        }

        public String getResult() {
            return result;
        }

        public String getTime() {
            return time;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public void setController(int controller) {
            this.controller = controller;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public String toString() {
            return "Action{" +
                    "no=" + no +
                    ", cmd='" + cmd + '\'' +
                    ", time='" + time + '\'' +
                    ", result='" + result + '\'' +
                    ", controller=" + controller +
                    '}';
        }
    }
}
