/*
 * getText returns the public optionName, so writes after construction change the shown text.
 */
package cn.tellazo.coach.model;

public class CommunityEditOptionBean extends BottomDialogOptionBean {
    public CommunityEditOptionBean(String optionName) {
        this.optionName = optionName;
    }

    public String optionName;

    @Override
    public String getText() {
        return optionName;
    }
}
