package com.alvovik.taskdaily.domain.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 用于Component的Scope注解
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ViewScope {}
