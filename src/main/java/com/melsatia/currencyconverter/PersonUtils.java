/*
 * Holds one spinner and list row as four strings fixed at construction, and three getters read
 * them back.
 */
package com.melsatia.currencyconverter;

/**
 * One currency row: its code, the converted amount and its flag URL. Plain fields, so Gson can
 * read lists of it.
 */
public class PersonUtils {
    private String personName;
    /**
     * Holds the amount as the string form of a double, which the tests match exactly against "" +
     * amount * rate.
     */
    private String jobProfile;
    private String url;
    private String id;

    public PersonUtils(String personName, String jobProfile, String url, String id) {
        this.personName = personName;
        this.jobProfile = jobProfile;
        this.url = url;
        this.id = id;
    }

    public String getPersonName() {
        return personName;
    }

    public String getJobProfile() {
        return jobProfile;
    }

    public String getUrl() {
        return url;
    }
}
