package cn.tellazo.coach.model;

//省市县
public class ProvinceCityAreaBean {

    /**
     * pid : 10
     * cid : 1001
     * aid : 100101
     * province : 北京
     * city : 北京
     * area : 东城区
     */

    public String pid;
    /**
     * Codes nest by prefix, as in the example: province 10, city 1001, area 100101.
     */
    public String cid;
    public String aid;
    public String province;
    public String city;
    public String area;

}
