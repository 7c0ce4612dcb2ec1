package com.alvovik.taskdaily.domain.dagger;

/**
 * 提供操作Component的接口
 * @param <C> Component
 */
public interface HasComponent<C> {
  /**
   * 获取Component
   * @return Component
   */
  C getComponent();
}
