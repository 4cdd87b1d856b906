package cn.tellazo.coach.model;

public class TypeIdBean {
    // 选择类型 1 性别 2 生日日历 3 生日农历 4 兴趣爱好 5 教练风格（对教练的要求）6 健身目标 7 健身频率
    public String type;
    public String uuid;
}
