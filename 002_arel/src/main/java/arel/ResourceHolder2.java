package arel;

public class ResourceHolder2 {
   public AbstractSceneCanvas reader;
   public CollisionVisitor writer;
   public Vector3 primaryTarget;
   public Vector3 secondaryTarget;
   public ProfileHolder listener;
   public Object attachment;

   @Override
   protected void finalize() throws Throwable {
      try {
         this.clearFields();
      } finally {
         super.finalize();
      }

   }

   protected void clearFields() {
      try {
         this.reader = (AbstractSceneCanvas)null;
         this.writer = (CollisionVisitor)null;
         this.primaryTarget = (Vector3)null;
         this.secondaryTarget = (Vector3)null;
         this.listener = (ProfileHolder)null;
         this.attachment = null;
      } catch (Exception ex) {
      }

   }
}
