package arel;

class FlagPairMessage extends ByteValueHolder
{
    private boolean flagA;
    private boolean flagB;
    
    public FlagPairMessage(final boolean flagA, final boolean flagB) {
        super((byte)7);
        this.flagA = false;
        this.flagB = false;
        this.flagA = flagA;
        this.flagB = flagB;
    }
    
    public boolean isFlagA() {
        return this.flagA;
    }
}
