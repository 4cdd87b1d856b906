/*
 * Exposes two ints that start at 0; nothing in this class writes them afterwards.
 */
package cn.tellazo.coach.model;

/**
 * @描述 修改加入状态返回的内容
 */
public class ChangeJoinStatusResultBean {
    private int is_join = 0;
    private int member_count = 0;

    public int getIs_join() {
        return is_join;
    }

    public int getMember_count() {
        return member_count;
    }
}
