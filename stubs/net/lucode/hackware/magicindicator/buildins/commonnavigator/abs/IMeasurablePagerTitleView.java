// Stand-in for MagicIndicator, which no registry serves: a title that tells where its content
// (e.g. its text) lies, for an indicator sized to the content.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    /** Left edge of the content, in the title view's own coordinates. */
    int getContentLeft();

    /** Right edge of the content, in the title view's own coordinates. */
    int getContentRight();
}
