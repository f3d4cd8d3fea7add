package com.dalmelor.silknets.jlkf.live.qiniu;

import android.content.Context;

import java.nio.FloatBuffer;

/**
 * Template for an OpenGL filter: implementations create a program, bind values and a texture,
 * draw, then unbind and disuse in reverse order.
 */
public abstract class AbstractFilter {
    /**
     * Make the filter take effect in the time of setting SurfaceTexture' filter.
     */
    abstract protected void useProgram();

    /**
     * Disuse the program to the filter in a proper time.
     */
    abstract protected void disuseProgram();

    /**
     * Create program handler in the GLSL use the shader language.
     *
     * @param context Application context.
     */
    abstract protected int createProgram(Context context);

    /**
     * Get the GLSL values here to calculate.
     */
    abstract protected void getGLSLValues();

    /**
     * Bind texture to it.
     *
     * @param texId The texture id.
     */
    abstract protected void bindTexture(int texId);

    /**
     * Unbind the texture.
     */
    abstract protected void unbindTexture();

    /**
     * Copy the values to the GLSL.
     *
     * @param mvpMatrix          The matrix to the rhombus.
     * @param vertexArray        The vertex array.
     * @param textureVertexArray The texture vertex array.
     */
    abstract protected void bindGLSLValues(float[] mvpMatrix, FloatBuffer vertexArray, int vertexIndex,
                                           int coordsPerVertex, FloatBuffer textureVertexArray,
                                           int coordsPerTextureVertex);

    /**
     * Unbind from the GLSL value binded.
     */
    abstract protected void unbindGLSLValues();

    /**
     * Draw the texture with the values has deliveried.
     */
    abstract protected void drawArrays(int matrixType, int vertexCount);
}
