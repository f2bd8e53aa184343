/*
 * Holds one province entry for a picker. Each entry has a name and a list of CityBean entries, and
 * each CityBean has a name and a list of area strings, giving three levels. getPickerViewText
 * supplies the province name to the picker.
 */
package com.taldania.ishare.retrofit.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {

    /**
     * name : 省份
     * city : [{"name":"北京市","area":["东城区","西城区","崇文区","宣武区","朝阳区"]}]
     */

    private String name;
    /**
     * The field is named city while its accessors are getCityList and setCityList, and no null
     * fallback is applied.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    @Override//暴露给选项器用以展示的字段
    public String getPickerViewText() {
        return this.name;
    }

    public static class CityBean {
        /**
         * name : 北京市
         * area : ["东城区","西城区","崇文区","宣武区","朝阳区"]
         */

        private String name;
        /**
         * Areas are plain strings, so the third level has no class of its own.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
