package net.melvelin.mall.view.widget;

/**
 * 规格选择的布局: the spec chips flow in rows like the tag lists.
 */
public class SpecLayoutManager extends FlowLayoutManager {
}
