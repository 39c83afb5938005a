package com.common.base;

/**
 * Model的基类（标记接口）。
 */
public interface BaseModel {
}
