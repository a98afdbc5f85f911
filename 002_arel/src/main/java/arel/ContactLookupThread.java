/*
 * On a managed thread, fills the held GlTexture's pixels with the stripe texture buffer from
 * TextureFactory, then sets its ready flag.
 */
package arel;

class ContactLookupThread extends ManagedThread
{
  final GlTexture holder;
  final TextureFactory owner;

  ContactLookupThread(TextureFactory displayer, String name, GlTexture m)
    {
      super(name);
      this.owner = displayer;
      this.holder = m;
    }

  @Override
  public void run()
    {
      BufferWindow result = TextureFactory.getStripeTexture();
      holder.pixels = result.getBuffer();

      holder.ready = true;
    }
}
