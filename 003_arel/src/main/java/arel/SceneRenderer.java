package arel;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;

/**
 * Renders two lit wing shapes through a perspective camera.
 */
public class SceneRenderer {

    // 3D attributes.
    private float[] lightPosition0 = {0.0f, 7.85f, -29.69f, 1.0f};

    private float[] lightPosition1 = {0.0f, -14.53f, -9.85f, 1.0f};

    /**
     * The ambient light colour. </p>
     */
    private float[] ambientLight = {0.4f, 0.4f, 0.4f, 1.0f};

    /**
     * The diffuse light colour. </p>
     */
    private float[] diffuseLight = {0.8f, 0.8f, 0.8f, 1.0f};

    /**
     * The specular light colour. </p>
     */
    private float[] specularLight = {-0.2f, -0.2f, -0.2f, 1.0f};

    /**
     * The material's ambient values for each red,green and blue value and
     * opacity. </p>
     */
    private float[] ambientMaterial = {0.0f, 0.0f, 0.0f, 1.0f};

    /**
     * The material's diffuse values for each red,green and blue value and
     * opacity. </p>
     */
    private float[] diffuseMaterial = {0.7f, 0.7f, 0.7f, 1.0f};

    /**
     * The material's specular values for each red,green and blue value and
     * opacity. </p>
     */
    private float[] specularMaterial = {0.4f, 0.4f, 0.4f, 1.0f};

    /**
     * The material's specular exponent, how "glossy" the material is. </p>
     */
    private float shininess = 10.0f;

    /**
     * The angle used in defining the viewing frustum in the Y axis. </p>
     */
    private float fovy = 42.0f;

    /**
     * The angle value change step.
     */
    private float fovStep = 1.25f;

    /**
     * Creates a new <code>SceneRenderer</code> object.
     */
    public SceneRenderer() {
    }

    /**
     * Sets the light and material attributes for the two light sources and
     * enables blending.
     *
     * @param gld An active GLAutoDrawable.
     * @param glu The GLU object.
     */
    public void initLighting(GLAutoDrawable gld, GLU glu) {
        try {

            GL g = gld.getGL();



            //LIGHT 1
            g.glLightfv(GL.GL_LIGHT1, GL.GL_POSITION, lightPosition0, 0);
            g.glLightfv(GL.GL_LIGHT1, GL.GL_AMBIENT, ambientLight, 0);
            g.glLightfv(GL.GL_LIGHT1, GL.GL_DIFFUSE, diffuseLight, 0);
            g.glLightfv(GL.GL_LIGHT1, GL.GL_SPECULAR, specularLight, 0);
            g.glLightf(GL.GL_LIGHT1, GL.GL_SHININESS, shininess);
            g.glEnable(GL.GL_LIGHT1);
            g.glEnable(GL.GL_LIGHTING);



            //LIGHT 2
            g.glLightfv(GL.GL_LIGHT2, GL.GL_POSITION, lightPosition1, 0);
            g.glLightfv(GL.GL_LIGHT2, GL.GL_AMBIENT, ambientLight, 0);
            g.glLightfv(GL.GL_LIGHT2, GL.GL_DIFFUSE, diffuseLight, 0);
            g.glLightfv(GL.GL_LIGHT2, GL.GL_SPECULAR, specularLight, 0);
            g.glLightf(GL.GL_LIGHT2, GL.GL_SHININESS, shininess);
            g.glEnable(GL.GL_LIGHT2);
            g.glEnable(GL.GL_LIGHTING);




            //MATERIAL
            g.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT, ambientMaterial,
                    0);
            g.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_DIFFUSE, diffuseMaterial,
                    0);
            g.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_SPECULAR,
                    specularMaterial, 0);
            g.glMaterialf(GL.GL_FRONT_AND_BACK, GL.GL_SHININESS, shininess);



            //BLENDING

            g.glEnable(GL.GL_BLEND);
            g.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);

        } catch (Exception e) {
        }
    }

    //-------------------------------------------------------------------------
    /**
     * Draws the first wing shape, lit by light 1 only.
     */
    private void drawLeftWing(GL g) {
        try {
            g.glDisable(GL.GL_LIGHT2);
            g.glEnable(GL.GL_LIGHT1);
            g.glLightfv(GL.GL_LIGHT1, GL.GL_POSITION, lightPosition0, 0);

            g.glTranslatef(0, 7.5f, -20);

            g.glBegin(GL.GL_TRIANGLES);

            g.glNormal3f(-1f, 0, 1f);
            g.glVertex3f(0.0f, -5, -10.0f);
            g.glVertex3f(0, 0, -10.0f);

            g.glVertex3f(-15, -2.5f, -15.0f);
            g.glVertex3f(-15, -2.5f, -15.0f);

            g.glVertex3f(0, 0, -10.0f);
            g.glVertex3f(-30, -0.4f, -10.0f);

            g.glVertex3f(-30, -0.4f, -10.0f);
            g.glVertex3f(0, 0, -10.0f);
            g.glVertex3f(-15, 5, -15.0f);

            g.glVertex3f(-15, 5, -15.0f);
            g.glVertex3f(0, 0, -10.0f);
            g.glVertex3f(0, 10, -10.0f);

            g.glNormal3f(-1.5f, 0, 1f);
            g.glVertex3f(0, 0, -10.0f);
            g.glVertex3f(30, -0.4f, -10.0f);

            g.glVertex3f(15, 5, -15.0f);
            g.glVertex3f(0, 0, -10.0f);

            g.glVertex3f(15, 5, -15.0f);
            g.glVertex3f(0, 10, -10.0f);

            g.glVertex3f(30, -0.4f, -10.0f);
            g.glVertex3f(0, 0, -10.0f);
            g.glVertex3f(15, -2.5f, -15.0f);

            g.glVertex3f(15, -2.5f, -15.0f);
            g.glVertex3f(0, 0, -10.0f);
            g.glVertex3f(0.0f, -5, -10.0f);

            g.glEnd();
            g.glDisable(GL.GL_LIGHT1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    } // end of function

    //-------------------------------------------------------------------------
    /**
     * Draws the second wing shape, lit by light 2 and shifted up by the given
     * amount.
     *
     */
    private void drawRightWing(GL g, float amount) {
        try {
            g.glEnable(GL.GL_LIGHT2);
            g.glLightfv(GL.GL_LIGHT2, GL.GL_POSITION, lightPosition1, 0);

            lightPosition1[1] = -14.53f + amount;

            g.glTranslatef(0, -14.5f + amount, 0);

            g.glBegin(GL.GL_TRIANGLES);

            g.glNormal3f(1, 0, 1);
            g.glVertex3f(0, 0, -10f);
            g.glVertex3f(0, 2, -10f);

            g.glVertex3f(-25, 2, -14.0f);
            g.glVertex3f(-25, 2, -14.0f);
            g.glVertex3f(-30, -5.0f, -10.0f);


            g.glVertex3f(0, 0, -10f);
            g.glVertex3f(-30, -5, -10.0f);
            g.glVertex3f(0, -3, -10f);
            g.glVertex3f(0, 0, -10f);


            g.glNormal3f(-1, 0, 1);
            g.glVertex3f(0, 2, -10f);
            g.glVertex3f(0, 0, -10f);

            g.glVertex3f(25, 2, -14.0f);
            g.glVertex3f(30, -5.0f, -10.0f);
            g.glVertex3f(25, 2, -14.0f);

            g.glVertex3f(0, 0, -10f);
            g.glVertex3f(30, -5, -10.0f);
            g.glVertex3f(0, 0, -10f);
            g.glVertex3f(0, -3, -10f);
            g.glEnd();

            g.glDisable(GL.GL_LIGHT2);
        } catch (Exception e) {
            e.printStackTrace();
        }

    } // end of function

    /**
     * Sets the viewport, the projection and modelview matrices and draws both
     * wings. The field of view moves one step towards the angle of the given
     * mode on each call.
     */
    public void render(GL g, GLU glu, int x, int y, int width, int height,
            int mode, CameraState camera, boolean synth) {

        int ca = GlTexture.created;

        try {
            float jn = 38.0f;

            switch (mode) {
                case 2:

                    jn = 42.0f;
                    if (ca == 0) {
                        break;
                    }
                case 3:

                    jn = 52.0f;
                    if (ca == 0) {
                        break;
                    }
                case 4:

                    jn = 62.0f;
                    if (ca == 0) {
                        break;
                    }
                default:

                    jn = 38.0f;
                    break;
            } //end switch

            if (fovy != jn) {
                if (fovy > jn) {
                    fovy = Math.max(fovy - fovStep, jn);
                    if (ca != 0) {
                        fovy = Math.min(fovy + fovStep, jn);
                    }
                } else {
                    fovy = Math.min(fovy + fovStep, jn);
                }
            }

            g.glViewport(x, y, width, height);

            //PROJECTION MATRIX
            g.glMatrixMode(GL.GL_PROJECTION);
            g.glLoadIdentity();
            glu.gluPerspective(fovy, (float) width / height, 0.1f, 100.0f);

            //MODELVIEW MATRICES
            g.glMatrixMode(GL.GL_MODELVIEW);
            g.glLoadIdentity();

            if (camera != null) {
                glu.gluLookAt(camera.eyeX, camera.eyeY, camera.eyeZ, camera.centerX, camera.centerY, camera.centerZ,
                        camera.upX, camera.upY, camera.upZ);
            }

            float srx = synth ? 4.0f : 0.0f;

            drawLeftWing(g);

            drawRightWing(g, srx);


        } //end try/catch
        catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            clearState();
        } finally {
            super.finalize();
        }
    }

    protected void clearState() {
        try {
            lightPosition0 = null;
            lightPosition1 = null;
            ambientLight = null;
            diffuseLight = null;
            specularLight = null;
            ambientMaterial = null;
            diffuseMaterial = null;
            specularMaterial = null;
        } catch (Exception e) {
        }
    }
}
