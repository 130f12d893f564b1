/*
 * Gson fills it from JSON such as {"apps":[{"name":"A","link":"..."}]} by matching field names,
 * since it has no setters; getApps returns the live list, not a copy.
 */
package com.armored.model;

import java.util.ArrayList;

/**
 * The more-apps server's list of apps.
 */
public class MoreAppsModel {
    private ArrayList<App> apps = new ArrayList<>();

    public ArrayList<App> getApps() {
        return apps;
    }

    @Override
    public String toString() {
        return "MoreAppsModel{apps=" + apps + "}";
    }

    public static class App {
        private String name;
        private String link;

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }

        @Override
        public String toString() {
            return name + " " + link;
        }
    }
}
