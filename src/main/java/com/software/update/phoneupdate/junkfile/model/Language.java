/*
 * Holds one language entry: a name, an id, a selection flag, a settings value, and language and
 * locale strings, each set through a plain setter. toString returns the name, so a list widget
 * that prints its items shows that name.
 */
package com.software.update.phoneupdate.junkfile.model;

import com.software.update.phoneupdate.models.EnomsNumber;

import java.util.Locale;

public class Language {
    private String Name;
    private Integer id;
    private boolean isselect;
    private EnomsNumber.Settings isselectlanguage;
    private String Language;
    private String Localion;



    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isSelected() {
        return isselect;
    }

    public void setSelected(boolean selected) {
        isselect = selected;
    }

    @Override
    public String toString() {
        return Name;
    }

    public EnomsNumber.Settings getSelectedLanguage() {
        return isselectlanguage;
    }

    public void setSelectedLanguage(EnomsNumber.Settings selectedLanguage) {
        this.isselectlanguage = selectedLanguage;
    }

    /**
     * With no code set, this falls back to the device's current default language code (such as
     * en), read on each call. Setting null brings the fallback back.
     */
    public String getLanguage() {
        if (Language == null) {
            return Locale.getDefault().getLanguage();
        }
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    /**
     * Unlike getLanguage, there is no fallback: this is null until set.
     */
    public String getLocalion() {
        return Localion;
    }

    public void setLocalion(String localion) {
        Localion = localion;
    }
}
