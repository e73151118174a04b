// Stand-in for Glide's RequestOptions (obfuscated name w1.f_2): a placeholder and centre-crop
// (applied as the ImageView's scale type when the loaded bitmap is set).
package w1;

public class f_2 {
    public int placeholder;
    public boolean centerCrop;

    public static f_2 q0(int placeholder) {
        return new f_2().a0(placeholder);
    }

    public f_2 d() {
        centerCrop = true;
        return this;
    }

    public f_2 a0(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }
}
