/*
 * Shows a user's avatar and name from intent extras together with a QR code. The code holds a
 * small JSON text of type "userDetail" and the uuid from the "id" extra, encoded with a size
 * argument of 500.
 */
package cn.tellazo.coach.activity.community;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityQRCode2Binding;
import com.dk.yoga.util.LoadIamgeUtil;

public class QRCode2Activity extends BaseActivity<ActivityQRCode2Binding> {
    private String code;
    private String name;
    private String avatar;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_q_r_code2;
    }



    @Override
    protected void initData() {
        code = getIntent().getStringExtra("invite_code");
        name = getIntent().getStringExtra("name");
        avatar = getIntent().getStringExtra("avatar");
        id = getIntent().getStringExtra("id");

        // Built by string concatenation, so a missing id extra puts the text null into the uuid
        // value.
        String data = "{\"type\":\"userDetail\",\"uuid\":\"" + id + "\"}";
        LoadIamgeUtil.loadingImageWithDefault(avatar, binding.ivAvatar, R.mipmap.ic_community_default_head);
        binding.tvName.setText(name);
        binding.ivCode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(data, 500));
    }


}
