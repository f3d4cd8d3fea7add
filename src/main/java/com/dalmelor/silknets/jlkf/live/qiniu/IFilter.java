package com.dalmelor.silknets.jlkf.live.qiniu;

import java.nio.FloatBuffer;

/*
* The filter to take effects on OpenGL Program.
* 将SurfaceTexture作为纹理注册到OpenGL程序上时，
* 需要此接口为其绑定特效的过滤器效果。
*/
public interface IFilter {
    /*
    * Set the texture size in pixel.
    *
    * @param width The width size in pixel.
    * @param height The height size in pixel.
    */
    void setTextureSize(int width, int height);
    
    /*
    * Delivery texture in Program.
    *
    * @param mvpMatrix          The matrix to the rhombus.
    * @param vertexArray        The vertex array.
    * @param vertexIndex        The vertex index in the vertex array.
    * @param coordsPerVertex    The coordinates has taked by one vertex.
    * @param texVertexArray     The texture vertex array.
    * @param texVertexIndex     The texture vertex index in the texture vertex array.
    */
    void onDraw(float[] mvpMatrix, FloatBuffer vertexArray, int vertexIndex,
                int coordsPerVertex, int vertexStride, int matrixType, FloatBuffer texVertexArray,
                int texVertexIndex, int texVertexStride);
    /*
    * Get texture target in GL_TEXTURE0, GL_TEXTURE1 ... and so on.
    *
    * @return The id of GL_TEXTURE0, GL_TEXTURE1 ...
    */
    int getTextureTarget();
    
    /*
    * Release the OpenGL's program.
    */
    void releaseProgram();
}
