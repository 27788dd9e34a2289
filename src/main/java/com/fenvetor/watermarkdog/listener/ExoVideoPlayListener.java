package com.fenvetor.watermarkdog.listener;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * 视频播放监听
 */
public class ExoVideoPlayListener implements VideoInfoListener{
    /**
     * 开始播放
     */
    @Override
    public void onPlayStart(long duration) {

    }

    /**
     * 是否正在播放
     */
    @Override
    public void isPlaying(boolean playWhenReady) {

    }

    /**
     * 播放结束
     */
    @Override
    public void onPlayEnd() {

    }

    /**
     * 加载改变
     */
    @Override
    public void onLoadingChanged() {

    }

    /**
     * 处理错误数据
     */
    @Override
    public void onPlayerError(ExoPlaybackException exoPlaybackException) {

    }
}
