// Stand-in for android-pickers (served only on JitPack, not here): the members the app calls.
// Field names match the app's city.json asset (areaId, areaName, cities, counties).
package cn.addapp.pickers.entity;

public class Area {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
