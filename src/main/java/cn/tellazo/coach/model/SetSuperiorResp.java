package cn.tellazo.coach.model;

public class SetSuperiorResp {
    //    type : 0   当前为未新增直属上级 1当前为已新增直用户属上级
    public int type;
    //    remark : 足球  发现空值默认为无   也就是没有 没有的时候要隐藏加号图标
    public String remark;
}
