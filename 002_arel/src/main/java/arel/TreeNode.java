package arel;

import arel.ZipCodec;

class TreeNode
  {
    public TreeNode next;
    public int length;
    public byte[] data;
    final ZipCodec codec;
    
    private TreeNode(ZipCodec zipCodec)
    {
      codec = zipCodec;
      next = null;
      length = 0;
      data = null;
    }
    
    TreeNode(ZipCodec zipCodec, EmptyPlaceholder placeholder) {
      this(zipCodec);
    }
  }
